package app.net;

import com.b3g.tools.AppMode;

public class AppConfig {
	
	public static Integer mode = Integer.valueOf(AppMode.MODE_A);
	
	// Reads the other mode values; they are not used further
	static {
		int modeB = AppMode.MODE_B;
		int modeD = AppMode.MODE_D;
		int modeE = AppMode.MODE_E;
		int modeF = AppMode.MODE_F;
		int modeDAgain = AppMode.MODE_D;
	}
}
