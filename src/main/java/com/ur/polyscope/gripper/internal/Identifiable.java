package com.ur.polyscope.gripper.internal;

/**
 * A device that carries its own id, so device lookups can match on it instead of on toString.
 */
public interface Identifiable {

	String getId();
}
