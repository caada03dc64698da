package com.ralterix.mail.ui;

import androidx.lifecycle.ViewModel;

import y7.e1_2;
import y7.j1_2;
import y7.k1_2;

/**
 * Holds one flow, created once per view model instance.
 */
public final class StubViewModel extends ViewModel {
   public final e1_2 flow;

   public StubViewModel() {
      j1_2 mutableFlow = k1_2.a(0, 0, 1);
      this.flow = new e1_2(mutableFlow);
   }
}
