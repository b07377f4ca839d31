/*
 * Copies a gripper list into a read-only ordered set for the GripperContext.
 */
package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.polyscope.gripper.internal.gripper.GripperSetProvider;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Hands the grippers of the contribution's list to the GripperContext, in list order.
 */
class GripperSetProviderImpl implements GripperSetProvider {

   private final Set<Gripper> grippers;

   public GripperSetProviderImpl(List<Gripper> grippers) {
      // LinkedHashSet keeps list order and drops a gripper that appears twice by equals; because
      // this is a copy, later changes to the list are not seen.
      this.grippers = Collections.unmodifiableSet(new LinkedHashSet<Gripper>(grippers));
   }

   @Override
   public Set<Gripper> getGrippers() {
      return grippers;
   }
}
