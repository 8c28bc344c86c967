package com.dalsalor.guardian.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Contract of PlainModel: the model adds nothing beyond the IModel base interface.
 */
public interface PlainContract {
    /**
     * Declares no methods, so any IModel implementation satisfies it.
     */
    interface Model extends IModel {
    }
}
