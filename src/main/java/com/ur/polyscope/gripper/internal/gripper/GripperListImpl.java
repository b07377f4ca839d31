/*
 * Exposes a read-only view of the grippers passed in, and both getGrippers and iteration go
 * through that one view.
 */
package com.ur.polyscope.gripper.internal.gripper;

import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The ordered, unmodifiable list of grippers a contribution builds; empty for a single gripper.
 */
public class GripperListImpl implements GripperList {

    private final List<Gripper> grippers;

    public GripperListImpl(List<Gripper> grippers) {
        // The wrapper is a view and not a copy, so later changes to the passed list would show
        // through; GripperListImpl's builder passes a fresh copy.
        this.grippers = Collections.unmodifiableList(grippers);
    }

    public List<Gripper> getGrippers() {
        return grippers;
    }

    @Override
    public Iterator<Gripper> iterator() {
        // Calling remove on this iterator throws UnsupportedOperationException.
        return grippers.iterator();
    }
}
