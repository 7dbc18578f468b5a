/*
 * Assigns the nine view fields of PesticideDetectionDetailActivity from its layout. No click
 * listeners are set, so unbind only has to null those fields. The one-argument constructor
 * searches from the activity window's decor view, and unbind can succeed only once for each
 * instance.
 */
package com.example.innovation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.innovation.R;

public class PesticideDetectionDetailActivity_ViewBinding implements Unbinder {
    private PesticideDetectionDetailActivity target;

    public PesticideDetectionDetailActivity_ViewBinding(PesticideDetectionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PesticideDetectionDetailActivity_ViewBinding(PesticideDetectionDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class, and the description string names the affected field in that error.
        target.registrationTime = Utils.findRequiredViewAsType(source, R.id.registration_time, "field 'registrationTime'", TextView.class);
        target.registrationPersonnel = Utils.findRequiredViewAsType(source, R.id.registration_personnel, "field 'registrationPersonnel'", TextView.class);
        target.detectionTime = Utils.findRequiredViewAsType(source, R.id.detection_time, "field 'detectionTime'", TextView.class);
        target.testingPersonnel = Utils.findRequiredViewAsType(source, R.id.testing_personnel, "field 'testingPersonnel'", TextView.class);
        target.nameOfFruitAndVegetable = Utils.findRequiredViewAsType(source, R.id.name_of_fruit_and_vegetable, "field 'nameOfFruitAndVegetable'", TextView.class);
        target.detectionSequence = Utils.findRequiredViewAsType(source, R.id.detection_sequence, "field 'detectionSequence'", TextView.class);
        target.detectionSequenceResult = Utils.findRequiredViewAsType(source, R.id.detection_sequence_result, "field 'detectionSequenceResult'", TextView.class);
        target.handleResult = Utils.findRequiredViewAsType(source, R.id.handle_result, "field 'handleResult'", TextView.class);
        // The photo grid's layout manager and adapter are not set here; the activity sets them in
        // its initData.
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PesticideDetectionDetailActivity target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they can be
        // collected with the layout.
        target.registrationTime = null;
        target.registrationPersonnel = null;
        target.detectionTime = null;
        target.testingPersonnel = null;
        target.nameOfFruitAndVegetable = null;
        target.detectionSequence = null;
        target.detectionSequenceResult = null;
        target.handleResult = null;
        target.photoRecyclerView = null;
    }
}
