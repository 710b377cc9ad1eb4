/*
 * Defines the Dagger singleton component: its builder takes the Application, which AppModule needs
 * to open the database, and build() then yields a graph that injects into GroupDetailActivity.
 */
package com.zenteto.di

import android.app.Application
import com.zenteto.GroupDetailActivity
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AppModule::class
    ]
)
interface AppComponent {

    fun inject(groupDetailActivity: GroupDetailActivity)

    interface Graph

    @Component.Builder
    interface Builder {

        /** Binds an Application instance into the component graph. */
        @BindsInstance
        fun application(application: Application): Builder

        /** Builds the component. */
        fun build(): AppComponent
    }
}
