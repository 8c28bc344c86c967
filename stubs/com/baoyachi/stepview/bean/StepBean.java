// Stand-in for StepView (com.baoyachi.stepview.bean.StepBean). Written from this app's callers.
package com.baoyachi.stepview.bean;

/** One step: its name and state (1 = current, 0 = done, -1 = not reached yet). */
public class StepBean {
    private final String name;
    private final int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
