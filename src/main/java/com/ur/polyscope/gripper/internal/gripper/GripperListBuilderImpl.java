package com.ur.polyscope.gripper.internal.gripper;

import com.ur.polyscope.tcp.urcap.TcpConfigurationFactory;
import com.ur.urcap.api.contribution.driver.general.tcp.TCPConfiguration;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.DuplicateGripperID;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.DuplicateGripperName;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.Gripper;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperList;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.GripperListBuilder;
import com.ur.urcap.maturingapi.contribution.driver.gripper.multigripper.LessThanTwoGrippers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the gripper list of a multi-gripper contribution. Ids and names must be unique, each
 * gripper gets its own TCP configuration named after it, and a list needs at least two grippers.
 */
public class GripperListBuilderImpl implements GripperListBuilder {

    private final Class<?> contributionClass;
    private final TcpConfigurationFactory tcpConfigurationFactory;
    private final GripperContext gripperContext;
    private final TCPNameConverter tcpNameConverter = new TCPNameConverter();
    private final List<Gripper> grippers = new ArrayList<Gripper>();
    private final Set<String> uniqueIds = new HashSet<String>();
    private final Set<String> names = new HashSet<String>();

    public GripperListBuilderImpl(Class<?> contributionClass, TcpConfigurationFactory tcpConfigurationFactory,
                                  GripperContext gripperContext) {
        this.contributionClass = contributionClass;
        this.tcpConfigurationFactory = tcpConfigurationFactory;
        this.gripperContext = gripperContext;
    }

    /**
     * The checks run before anything is created, so a rejected gripper leaves the list unchanged.
     * Ids are compared by their script-safe unique id, so two ids that differ but give the same
     * unique id count as duplicates too.
     */
    @Override
    public Gripper createGripper(String id, String name) {
        final String uniqueId = tcpNameConverter.convert(id);
        if (uniqueIds.contains(uniqueId)) {
            throw new DuplicateGripperID(id);
        }
        if (names.contains(name)) {
            throw new DuplicateGripperName(name);
        }
        final TCPConfiguration tcpConfiguration =
                tcpConfigurationFactory.createTCPConfiguration(contributionClass, tcpNameConverter.convert(name));
        final GripperImpl gripper = new GripperImpl(id, name, uniqueId, tcpConfiguration, gripperContext);
        uniqueIds.add(uniqueId);
        names.add(name);
        grippers.add(gripper);
        return gripper;
    }

    @Override
    public GripperList buildList() {
        if (grippers.size() < 2) {
            throw new LessThanTwoGrippers("A multi-gripper contribution must create at least two grippers, got "
                    + grippers.size());
        }
        return new GripperListImpl(new ArrayList<Gripper>(grippers));
    }
}
