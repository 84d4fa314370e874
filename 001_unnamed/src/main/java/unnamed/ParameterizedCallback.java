package unnamed;

import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;
import androidx.glance.action.StartActivityClassAction;

import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWnd;
import kotlin.Unit;

public final class ParameterizedCallback implements Transform {
  public final int typeId;
  public final Object captured;

  public ParameterizedCallback(int typeId, Object captured) {
    this.typeId = typeId;
    this.captured = captured;
  }

  /**
   * typeId 0 advances the startup step only for Boolean.FALSE, while null and true do nothing, and
   * it returns UnitValue. Any other typeId builds a start-activity action carrying the single pair
   * key -> label, opening the find-apps window.
   */
  @Override
  public final Object apply(Object label) {
    Object obj;
    switch (this.typeId) {
      case 0:
        AdManager.AdMarker adMarker = (AdManager.AdMarker) this.captured;
        Boolean ok = (Boolean) label;
        if (ok != null && !ok.booleanValue()) {
          StartupWnd stateMachine = (StartupWnd) adMarker;
          stateMachine.advanceStep();
        }
        obj = Unit.INSTANCE;
        break;
      default:
        ActionParameters.Key key = (ActionParameters.Key) this.captured;
        String expr = (String) label;
        return new StartActivityClassAction(FindAppsWnd.class, ActionParametersKt.mutableActionParametersOf(new ActionParameters.Pair(key, expr)), null);
    }
    return obj;
  }
}
