// Stand-in for StepView (com.baoyachi.stepview, step bean obfuscated here as com.baoyachi.stepview.a.a_2).
// Written from this app's callers.
package com.baoyachi.stepview.a;

/** One step: its name and state (1 = current, 0 = done, -1 = not reached yet). */
public class a_2 {
    private final String name;
    private final int state;

    public a_2(String name, int state) {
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
