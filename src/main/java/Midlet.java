/*
 * Runs the MIDlet lifecycle: the first start hands control to a GameScreen thread, and later
 * starts or resumes show one SokobanCanvas that is created on first use and then reused.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Midlet extends MIDlet {

	private SokobanCanvas mainScreen;

	/**
	 * Static, so the count is shared by all instances of this class.
	 */
	public static int startCount = 0;

	protected void destroyApp(boolean unconditional) {

	}

	protected void pauseApp() {
		this.notifyPaused();
	}

	protected void startApp() {
		// The first start launches the game screen; later starts return to the main screen
		if (startCount == 0) {
			new GameScreen(this).startThread();
			startCount++;
		} else
			showMainScreen();

	}

	public void releaseResources() {
	}

	public void showMainScreen() {
		if (this.mainScreen == null) {
			mainScreen = new SokobanCanvas(this);
			// The canvas is made current before initialize runs.
			Display.getDisplay(this).setCurrent(mainScreen);
			mainScreen.initialize();
		} else {
			Display.getDisplay(this).setCurrent(mainScreen);
		}
	}

	public void dispose() {
		releaseResources();
	}

	public void resumeApp() {
		showMainScreen();
	}

}
