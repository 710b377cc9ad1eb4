/*
 * Builds a FlowControllerInitializer from an application Context: get reads appContextProvider and
 * hands the Context to FlowControllerModule.provideFlowControllerInitializer through the static
 * helper. Callers can also use that helper directly with their own module and Context. Nothing is
 * cached here, so every get call asks both the provider and the module again.
 */
package com.stripe.android.paymentsheet.injection;

import android.content.Context;

import com.stripe.android.paymentsheet.flowcontroller.FlowControllerInitializer;

import f.c.c;
import f.c.e_2;

import h.a.a;

public final class FlowControllerModule_ProvideFlowControllerInitializerFactory implements c<FlowControllerInitializer> {
  private final FlowControllerModule module;

  private final a<Context> appContextProvider;

  public FlowControllerModule_ProvideFlowControllerInitializerFactory(FlowControllerModule module,
      a<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  public static FlowControllerModule_ProvideFlowControllerInitializerFactory create(
      FlowControllerModule module, a<Context> appContextProvider) {
    return new FlowControllerModule_ProvideFlowControllerInitializerFactory(module, appContextProvider);
  }

  public static FlowControllerInitializer provideFlowControllerInitializer(FlowControllerModule instance,
      Context appContext) {
    FlowControllerInitializer initializer = instance.provideFlowControllerInitializer(appContext);
    // e_2.d's return value is discarded; the initializer returned is the module's own reference.
    e_2.d(initializer);
    return initializer;
  }

  @Override
  public FlowControllerInitializer get() {
    return provideFlowControllerInitializer(module, appContextProvider.get());
  }
}
