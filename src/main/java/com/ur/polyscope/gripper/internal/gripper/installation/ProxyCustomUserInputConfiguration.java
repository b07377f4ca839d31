package com.ur.polyscope.gripper.internal.gripper.installation;

import com.ur.urcap.api.contribution.driver.general.userinput.CustomUserInputConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * The custom user input configuration handed to a contribution's configureInstallation: a proxy
 * that delegates to the real configuration until throwOnUseOfProxy is called, and throws an
 * IllegalStateException on every call after that.
 */
class ProxyCustomUserInputConfiguration implements InvocationHandler {

   private final CustomUserInputConfiguration configuration;

   private volatile boolean usable = true;

   private ProxyCustomUserInputConfiguration(CustomUserInputConfiguration configuration) {
      this.configuration = configuration;
   }

   public static Object createProxy(CustomUserInputConfiguration configuration) {
      return Proxy.newProxyInstance(CustomUserInputConfiguration.class.getClassLoader(),
            new Class<?>[]{CustomUserInputConfiguration.class},
            new ProxyCustomUserInputConfiguration(configuration));
   }

   /**
    * The proxy must come from createProxy.
    */
   public static void throwOnUseOfProxy(Object proxy) {
      ((ProxyCustomUserInputConfiguration) Proxy.getInvocationHandler(proxy)).usable = false;
   }

   @Override
   public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      if (!usable) {
         throw new IllegalStateException("The custom user input configuration can only be used inside configureInstallation()");
      }
      try {
         return method.invoke(configuration, args);
      } catch (InvocationTargetException e) {
         // The contribution sees the real configuration's exception, not the reflection wrapper.
         throw e.getCause();
      }
   }
}
