/*
 * Assembles the profile feature's Koin module from separate definition objects, each factory or
 * single block delegating to a definition lambda with its own Scope and ParametersHolder.
 * Factories yield a new view model or fragment per request, while singles cache one config,
 * repository and listener for the Koin application's lifetime. Resolution is lazy, so declaration
 * order inside the module does not matter.
 */
package com.evvetia.phenix.android.modules.fed.menu.myprofile

import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileListener
import com.evvetia.phenix.android.modules.fed.menu.myprofile.domain.MyProfileRepository
import org.koin.core.module.Module
import org.koin.dsl.module

object MyProfileModules {

    val modules: List<Module> = listOf(
        module(moduleDeclaration = MyProfileModuleDefinition
        .instance))

    private object MyProfileModuleDefinition {
        val instance: Module.() -> Unit = {

            factory {
                // The ParametersHolder passed to get or inject is forwarded here, though none of
                // these definitions read it.
                MyProfileViewModelDefinition
                    .instance
                    .invoke(this, it)
            }

            factory {
                MyProfileFragmentDefinition
                    .instance
                    .invoke(this, it)
            }

            factory {
                DataUsageViewModelDefinition
                    .instance
                    .invoke(this, it)
            }

            factory {
                MyDataUsageFragmentDefinition
                    .instance
                    .invoke(this, it)
            }

            factory {
                CommitmentsViewModelDefinition
                    .instance
                    .invoke(this, it)
            }

            factory {
                CommitmentsAndRightsFragmentDefinition
                    .instance
                    .invoke(this, it)
            }

            single {
                MyProfileConfigDefinition
                    .instance
                    .invoke(this, it)
            }

            single<MyProfileRepository> {
                // Bound only under MyProfileRepository, so dependents must request that interface
                // rather than MyProfileRepositoryImpl.
                MyProfileRepositoryDefinition
                    .instance
                    .invoke(this, it)
            }

            single<MyProfileListener> {
                // Resolvable only as MyProfileListener, not as GetUserProfileUseCaseImpl.
                MyProfileUseCaseDefinition
                    .instance
                    .invoke(this, it)
            }
        }
    }
}
