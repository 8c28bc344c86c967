// Stand-in for MVPArms (com.jess.arms): the view contract.
package com.jess.arms.mvp;

public interface IView {
    void showMessage(String message);

    void closeActivity();
}
