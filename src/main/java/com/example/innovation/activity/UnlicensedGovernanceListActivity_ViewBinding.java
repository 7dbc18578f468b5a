/*
 * Binds the activity's four views by id and routes their clicks. The add button calls the
 * no-argument onViewClicked, and the three tab labels call onViewClicked(View) with the clicked
 * view so the activity can switch on its id. Each view is kept in a field so unbind can detach its
 * listener and release it.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class UnlicensedGovernanceListActivity_ViewBinding implements Unbinder {
  private UnlicensedGovernanceListActivity target;

  private View ibAddView;
  private View submitListView;
  private View managerListView;
  private View assignListView;

  public UnlicensedGovernanceListActivity_ViewBinding(UnlicensedGovernanceListActivity target) {
    // Searches the whole window through the decor view, so any view in the activity layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UnlicensedGovernanceListActivity_ViewBinding(final UnlicensedGovernanceListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ib_add, "field 'ibAdd' and method 'onViewClicked'");
    target.ibAdd = Utils.castView(view, R.id.ib_add, "field 'ibAdd'", ImageButton.class);
    ibAddView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one quick double-tap does not open
    // the creation screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_list, "field 'submitList' and method 'onViewClicked'");
    target.submitList = Utils.castView(view, R.id.submit_list, "field 'submitList'", TextView.class);
    submitListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the activity's switch on view id picks the tab.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manager_list, "field 'managerList' and method 'onViewClicked'");
    target.managerList = Utils.castView(view, R.id.manager_list, "field 'managerList'", TextView.class);
    managerListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assign_list, "field 'assignList' and method 'onViewClicked'");
    target.assignList = Utils.castView(view, R.id.assign_list, "field 'assignList'", TextView.class);
    assignListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnlicensedGovernanceListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibAdd = null;
    target.submitList = null;
    target.managerList = null;
    target.assignList = null;

    // Clearing listeners stops the views from holding anonymous listeners that reference the
    // activity.
    ibAddView.setOnClickListener(null);
    ibAddView = null;
    submitListView.setOnClickListener(null);
    submitListView = null;
    managerListView.setOnClickListener(null);
    managerListView = null;
    assignListView.setOnClickListener(null);
    assignListView = null;
  }
}
