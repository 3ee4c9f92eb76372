/*
 * Builds one Koin module at class load by running ModuleLambda(0) against a new Module and
 * publishing it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class AppModules {

    public static final Module module;

    static {
        final Object moduleDeclaration = new ModuleLambda(0);

        Module builtModule=new Module(false);
        ((ModuleLambda)moduleDeclaration).invoke(builtModule);
        module=builtModule;


    }


}
