/*
 * StateHolder whose model is always a newly created DefaultStateModel.
 */
package app.core;

public final class StateHolder2 extends StateHolder {
   public final StateModel model;

   public StateHolder2() {
      DefaultStateModel defaultModel = new DefaultStateModel();
      this.model = defaultModel;
   }
}
