// Framework stand-in: com.google.android.gms.maps.c_2.
package com.google.android.gms.maps;

import java.io.*;
import java.util.*;

public class c_2 {
    public com.google.android.gms.maps.model.c_2 a(com.google.android.gms.maps.model.MarkerOptions a0) { return null; }
}
