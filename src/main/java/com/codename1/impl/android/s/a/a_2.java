/*
 * Uses reflection so nothing here refers to androidx RemoteInput at compile time. c reports
 * whether the class is present, a loads it, and b calls its static getResultsFromIntent.
 */
package com.codename1.impl.android.s.a;

import android.content.Intent;
import android.os.Bundle;

public class a_2 {
    public static Class a(){
        try {
            return Class.forName("androidx.core.app.RemoteInput");
        } catch (ClassNotFoundException ex){
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Every failure, including a missing class, surfaces as RuntimeException, so call c first when
     * the class may be absent.
     */
    public static Bundle b(Intent intent) {
        try {
            return (Bundle)a().getMethod("getResultsFromIntent", Intent.class).invoke(null, intent);
        } catch (Throwable ex){
            throw new RuntimeException(ex);
        }
    }
    
    public static boolean c(){
        try {
            Class.forName("androidx.core.app.RemoteInput");
            return true;
        } catch (ClassNotFoundException ex){
            return false;
        }
    }
}
