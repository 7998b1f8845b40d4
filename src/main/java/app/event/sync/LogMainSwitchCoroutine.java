/*
 * Runs one coroutine body that logs the main switch flag held at construction through
 * logSettingPref. create binds a new copy, with the same view model and flag, to a fresh
 * continuation. invoke runs that copy's invokeSuspend directly, which checks the incoming result
 * and then logs. Unlike LogFeatureSwitchCoroutine, this class uses a fixed preference name rather
 * than taking one from a scenario.
 */
package app.event.sync;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

/**
 * Logs the main switch value through logSettingPref under the name
 * "nice_catch_main_switch_prefs".
 */
public final class LogMainSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ValneTroViewModel viewModel;
   public final boolean enabled;

   public LogMainSwitchCoroutine(ValneTroViewModel viewModel, boolean enabled, Continuation $completion) {
      // The 2 is the arity, matching Function2's two arguments.
      super(2, $completion);
      this.viewModel = viewModel;
      this.enabled = enabled;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      // The value argument is dropped; the copied flag means every run logs the same value.
      return new LogMainSwitchCoroutine(this.viewModel, this.enabled, $completion);
   }

   /**
    * Each call runs a fresh copy to the end; the body never suspends, so Unit is always returned.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      ((LogMainSwitchCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown before logging.
      ResultKt.throwOnFailure(result);
      ValneTroViewModel.logSettingPref(this.viewModel, "nice_catch_main_switch_prefs", this.enabled);
      return Unit.INSTANCE;
   }
}
