/*
 * Exposes a read-only SharedFlow with no replay and no buffer, so new collectors receive no
 * earlier values. The mutable flow exists only as a constructor local, so no code shown here emits
 * into it.
 */
package com.ralterix.mail.ui;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class StubViewModel extends ViewModel {
   public final SharedFlow flow;

   public StubViewModel() {
      MutableSharedFlow mutableFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
      this.flow = FlowKt.asSharedFlow(mutableFlow);
   }
}
