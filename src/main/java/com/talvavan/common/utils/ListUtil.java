/*
 * Indexes a list of beans by one property, read through its public no-argument getter, which is
 * found by reflection. wrapHashMap keeps one element per key, and a later element with the same
 * key replaces an earlier one. wrapListHashMap collects every element with a given key into a
 * list, kept in list order. The resolved getters are cached in the shared methodMap. Any failure
 * is swallowed and the map built so far is returned, so it may be empty or partial. Failures
 * include an empty or null list, a one-letter fieldName, a missing getter, or a getter that
 * throws.
 */
package com.talvavan.common.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListUtil {

    /**
     * The cache key is class name + "_" + getter name. A ConcurrentHashMap lets threads share it;
     * two threads may both resolve and store the same Method, which is harmless.
     */
    public static Map<String, Method> methodMap = new ConcurrentHashMap<String, Method>();

    public static Map wrapHashMap(List list, String fieldName) {

        Map map = new HashMap();
        try {
            // The getter comes from the first element's class only; a later element of another
            // class makes invoke throw, and the partial map is returned.
            Class clazz = list.get(0).getClass();
            String firstLetter = fieldName.substring(0, 1);
            char secondLetter = fieldName.substring(1, 2).charAt(0);
            // The first letter is uppercased only if the second is lowercase: "userName" becomes
            // getUserName, but "uName" becomes getuName.
            if (Character.isLowerCase(secondLetter)) {
                firstLetter = fieldName.substring(0, 1).toUpperCase();
            }
            String getMethodName = "get" + firstLetter + fieldName.substring(1);

            Method getMethod = methodMap.get(clazz.getName() + "_" + getMethodName);
            if (getMethod == null) {
                getMethod = clazz.getMethod(getMethodName);
                methodMap.put(clazz.getName() + "_" + getMethodName, getMethod);
            }

            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object o = it.next();
                Object key = getMethod.invoke(o);
                // HashMap accepts a null key, so an element whose getter returns null is stored
                // under null.
                map.put(key, o);
            }
            return map;
        } catch (Exception e) {
            return map;
        } catch (Throwable t) {
            return map;
        }
    }

    public static Map wrapListHashMap(List list, String fieldName) {
        Map map = new HashMap();
        try {
            Class clazz = list.get(0).getClass();
            String firstLetter = fieldName.substring(0, 1);
            char secondLetter = fieldName.substring(1, 2).charAt(0);
            if (Character.isLowerCase(secondLetter)) {
                firstLetter = fieldName.substring(0, 1).toUpperCase();
            }
            String getMethodName = "get" + firstLetter + fieldName.substring(1);

            Method getMethod = methodMap.get(clazz.getName() + "_" + getMethodName);
            if (getMethod == null) {
                getMethod = clazz.getMethod(getMethodName);
                methodMap.put(clazz.getName() + "_" + getMethodName, getMethod);
            }
            List remapList = null;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object o = it.next();
                Object key = getMethod.invoke(o);
                // The first element for a key creates its list, and later ones append, so element
                // order matches the input list.
                remapList = (List) map.get(key);
                if (remapList == null) {
                    remapList = new ArrayList();
                    remapList.add(o);
                    map.put(key, remapList);
                } else {
                    remapList.add(o);
                }
            }
            return map;
        } catch (Exception e) {
            return map;
        } catch (Throwable t) {
            return map;
        }

    }
}
