// Framework stand-in: com.google.android.gms.maps.model.LatLng.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class LatLng {
}
