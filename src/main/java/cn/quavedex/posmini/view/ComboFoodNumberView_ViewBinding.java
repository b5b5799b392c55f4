/*
 * Binds the two child views of a ComboFoodNumberView into its nvNumber and ivSelect fields and
 * clears them again on unbind. The two-argument constructor looks up each view by id and type in
 * the source view. unbind works once per binding, because it nulls the stored target. Each method
 * first lets PatchProxy dispatch to an installed patch redirect instead.
 */
package cn.quavedex.posmini.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.quavedex.posmini.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ComboFoodNumberView_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ComboFoodNumberView target;

  /**
   * Uses the view itself as the source, so the ids are searched among its own children.
   */
  @UiThread
  public ComboFoodNumberView_ViewBinding(ComboFoodNumberView target) {
    this(target, target);
    if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "aae274bfa015516a9a7150663170f4f9", 6917529027641081856L, new Class[]{ComboFoodNumberView.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "aae274bfa015516a9a7150663170f4f9", new Class[]{ComboFoodNumberView.class}, Void.TYPE);
    }
  }

  @UiThread
  public ComboFoodNumberView_ViewBinding(ComboFoodNumberView target, View source) {
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "549b8ea2730324f27addbd149219b053", 6917529027641081856L, new Class[]{ComboFoodNumberView.class, View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "549b8ea2730324f27addbd149219b053", new Class[]{ComboFoodNumberView.class, View.class}, Void.TYPE);
      return;
    }
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing either view fails here.
    target.nvNumber = Utils.findRequiredViewAsType(source, R.id.nv_number, "field 'nvNumber'", SelectNumberView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68867edd6acb5ff1157fea5489442c78", 4611686018427387904L, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68867edd6acb5ff1157fea5489442c78", new Class[0], Void.TYPE);
      return;
    }
    ComboFoodNumberView target = this.target;
    // A second unbind finds target null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the target.
    target.nvNumber = null;
    target.ivSelect = null;
  }
}
