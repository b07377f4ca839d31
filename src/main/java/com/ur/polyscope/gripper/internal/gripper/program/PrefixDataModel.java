/*
 * Wraps a DataModel in a dynamic proxy that namespaces keys. Each call other than getKeys is
 * forwarded by reflection to the wrapped model, with its first argument replaced by the prefix, a
 * dot and the original key. Entries written through proxies with different prefixes therefore land
 * under distinct keys in one shared model.
 */
package com.ur.polyscope.gripper.internal.gripper.program;

import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.util.logging.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class PrefixDataModel {
   public static final String GET_KEYS = "getKeys";

   private PrefixDataModel() {
   }

   public static DataModel createProxy(String prefix, DataModel wrappedDataModel) {
      // The proxy implements only DataModel and is defined through the class loader of the API's
      // JointPositions type. Every call on it reaches DataModelInvocationHandler.invoke.
      return (DataModel)Proxy.newProxyInstance(JointPositions.class.getClassLoader(), new Class[]{DataModel.class}, new PrefixDataModel.DataModelInvocationHandler(prefix, wrappedDataModel));
   }

   private static class DataModelInvocationHandler implements InvocationHandler {
      private String prefix;
      private DataModel wrappedDataModel;

      public DataModelInvocationHandler(String prefix, DataModel wrappedDataModel) {
         this.prefix = prefix;
         this.wrappedDataModel = wrappedDataModel;
      }

      public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
         // getKeys is passed straight through. It returns the wrapped model's full key set with
         // prefixes intact, not only the keys under this prefix.
         if (method.getName().equals(GET_KEYS)) {
            return this.wrappedDataModel.getKeys();
         } else {
            try {
               // The first argument of every delegated method is the key, which gets the prefix
               String originalKey = (String)args[0];
               // For prefix "gripper1" and key "force", the wrapped model sees "gripper1.force".
               // The caller's args array is changed in place.
               args[0] = String.valueOf(this.prefix) + "." + originalKey;

               return method.invoke(this.wrappedDataModel, args);
            } catch (IllegalAccessException e) {
               Log.error("Method is not public", e);
            } catch (InvocationTargetException e) {
               // The caller sees the wrapped model's exception, not the reflection wrapper.
               throw e.getCause();
            }

            // Reflection failures are logged and end here with null.
            return null;
         }
      }
   }
}
