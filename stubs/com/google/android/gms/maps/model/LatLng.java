// Stand-in for Google's map classes: LatLng (com.google.android.gms.maps.model.LatLng), the type only; nothing here creates one.
package com.google.android.gms.maps.model;

import java.io.*;
import java.util.*;

public class LatLng {
}
