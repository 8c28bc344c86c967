/*
 * Supplies the user service model from a UserModel provider, which in UserCenterComponent is the
 * UserModel_Factory result. Each provide() fetches a UserModel, routes it through
 * UserCenterModule.bindModel, which returns it unchanged as a UserServiceModel, and rejects null.
 * Nothing is cached here.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.UserModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the user service model via the module binding of UserModel.
 */
public final class UserCenterModuleModelFactory implements Factory {
    private final UserCenterModule module;
    private final Provider<UserModel> modelProvider;

    public UserCenterModuleModelFactory(UserCenterModule module, Provider<UserModel> modelProvider) {
        assert module != null;
        this.module = module;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<UserServiceContract.UserServiceModel> create(
            UserCenterModule module, Provider<UserModel> modelProvider) {
        return new UserCenterModuleModelFactory(module, modelProvider);
    }

    public UserServiceContract.UserServiceModel provide() {
        // The provider is asked before bindModel runs, so a null or failing UserModel shows up at
        // this call.
        return Preconditions.checkNotNull(
                module.bindModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public Object get() {
        return provide();
    }
}
