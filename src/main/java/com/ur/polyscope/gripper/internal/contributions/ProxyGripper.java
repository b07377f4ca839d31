/*
 * Wraps each GripperContribution service in the OSGi registry with proxy installation, program and
 * toolbar services. The constructor first handles contributions already registered and then
 * listens for new ones, and both paths go through setupProxy. setupProxy calls the contribution's
 * configureContribution once, then hands the filled configuration and any RuntimeException it
 * threw to registerServices. registerServices builds a fresh context, adapter and
 * InstallationValid for each contribution and shares them among the services it registers, so
 * those services see each other's state.
 */
package com.ur.polyscope.gripper.internal.contributions;

import com.ur.polyscope.gripper.internal.gripper.ContributionConfigurationImpl;
import com.ur.polyscope.gripper.internal.gripper.GripperContext;
import com.ur.polyscope.gripper.internal.gripper.GripperContributionAdapterImpl;
import com.ur.polyscope.gripper.internal.gripper.installation.InstallationValid;
import com.ur.polyscope.gripper.internal.gripper.installation.ProxyGripperInstallationNodeService;
import com.ur.polyscope.gripper.internal.gripper.params.GripperContributionAdapter;
import com.ur.polyscope.gripper.internal.gripper.program.ProxyGripperProgramNodeService;
import com.ur.polyscope.gripper.internal.gripper.toolbar.ProxyGripperToolbarService;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeBuilder;
import com.ur.polyscope.installation.urcap.proxy.DriverNodeFactory;
import com.ur.polyscope.java.logger.LogFactory;
import com.ur.polyscope.java.logger.Logger;
import com.ur.urcap.api.contribution.driver.gripper.GripperContribution;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService;
import com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService;

import org.osgi.framework.BundleContext;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceEvent;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceReference;

public class ProxyGripper {
	private static final Logger LOG = LogFactory.createLogger(ProxyGripper.class);

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public ProxyGripper(final BundleContext context) {
		try {
			// Existing services are handled before the listener is added because the listener
			// reacts only to REGISTERED events, so contributions present at construction would
			// otherwise never get proxies.
			registerAlreadyAddedGripper(context);
			addGripperListener(context);
		} catch (InvalidSyntaxException e) {
			// A filter syntax error is only logged; proxies already made for existing
			// contributions stay registered, but later registrations are not seen.
			LOG.error("GripperContribution filter has wrong syntax", e);
		}
	}

	
	private void registerAlreadyAddedGripper(final BundleContext context) throws InvalidSyntaxException {
		// With a null filter every GripperContribution reference is returned; an empty collection
		// just means no proxies are made here.
		for (ServiceReference<GripperContribution> gripperContributionReference : context.getServiceReferences(GripperContribution.class, null)) {
			setupProxy(context, gripperContributionReference);
		}		
	}

	private void addGripperListener(final BundleContext context) throws InvalidSyntaxException {
		context.addServiceListener(new ServiceListener() {
			
			@SuppressWarnings("unchecked")
			@Override
			public void serviceChanged(ServiceEvent event) {
				// Only REGISTERED leads to setupProxy; MODIFIED and UNREGISTERING events match no
				// case and do nothing, so proxies registered earlier remain in place.
				switch (event.getType()) {
					case ServiceEvent.REGISTERED:
						setupProxy(context, (ServiceReference<GripperContribution>) event.getServiceReference());
						break;
				}				
			}

		}, "( | (objectClass=" + GripperContribution.class.getName() + "))");
	}	
	
	private void setupProxy(BundleContext context, ServiceReference<GripperContribution> gripperContributionReference) {
		// The contribution object is fetched through this bundle's context, so this bundle becomes
		// a user of that service.
		GripperContribution gripperContribution = context.getService(gripperContributionReference);
		
		ContributionConfigurationImpl contributionConfiguration = new ContributionConfigurationImpl();		
		// A RuntimeException from configureContribution is kept rather than rethrown, so a failing
		// contribution still gets its services registered; the configuration keeps whatever was
		// set before the throw.
		RuntimeException ex = null;
		try{
			gripperContribution.configureContribution(contributionConfiguration);
		}catch(RuntimeException e){
			ex = e;
		}
		
		registerServices(context, gripperContribution, contributionConfiguration, ex);
	}

    private void registerServices(final BundleContext context,
    		final GripperContribution gripperContribution, ContributionConfigurationImpl contributionConfiguration, RuntimeException ex) {
    	// One GripperContext per contribution is shared by all three services, so state set
    	// through one service is visible to the other two.
    	GripperContext gripperContext = new GripperContext();
        DriverNodeBuilder driverNodeEditBuilder = DriverNodeFactory.createBuilder();
    	
    	// The adapter gives the proxy services a common GripperContributionAdapter view, the same
    	// type the multi-gripper path supplies.
    	GripperContributionAdapter gripperAdapter = new GripperContributionAdapterImpl(gripperContribution);
    	// InstallationValid goes to the installation and program services only; the toolbar
    	// service does not receive it.
    	InstallationValid installationValid = new InstallationValid();
    	// Only the installation node service receives the captured exception and the driver node
    	// builder.
    	ProxyGripperInstallationNodeService installationNodeService = new ProxyGripperInstallationNodeService(driverNodeEditBuilder, gripperAdapter, gripperContext, installationValid, contributionConfiguration, ex);
    	// Null properties mean each service carries only the properties the framework adds itself.
    	context.registerService(SwingInstallationNodeService.class, installationNodeService, null);
    	context.registerService(SwingProgramNodeService.class, new ProxyGripperProgramNodeService( gripperAdapter, gripperContext, installationValid, contributionConfiguration), null);
    	context.registerService(SwingToolbarService.class, new ProxyGripperToolbarService( gripperAdapter, gripperContext, contributionConfiguration), null);
    }
}
