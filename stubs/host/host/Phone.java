// Stand-in for the phone that runs the app and for its GL thread: Robolectric is the device.
// start() grants the phone permission, starts MainActivity and brings the GL surface up
// (GMain.create, then resize); frames() renders; touch() puts a finger on an actor.
// The app's start: mvn -q test -Dtest=Phone prints what the screen holds after a few frames.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.branodor.MainActivity;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.scene.MySwitch;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Phone {
	private static final GL10 GL = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glGetString")) {
					return "OpenGL ES 2.0";
				}
				// Any GL10 call gives 0 or null, unlike a device's GL, which asks the driver.
				return method.getReturnType() == int.class ? 0 : null;
			});

	public static MainActivity start() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(GL, null);
		// The surface takes the game's own size, where a device passes its screen's size.
		graphics.onSurfaceChanged(GL, GMain.WIDTH, GMain.HEIGHT);
		return activity;
	}

	public static void frames(int count) {
		// Frames are drawn on the calling thread, unlike a device, whose GLSurfaceView calls
		// onDrawFrame on its own GL thread.
		for (int i = 0; i < count; i++) {
			((AndroidGraphics) Gdx.graphics).onDrawFrame(GL);
		}
	}

	/** Runs what the Android side has posted to its main thread. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void touch(Actor actor) {
		Stage stage = GStage.getStage();
		Vector2 point = stage.stageToScreenCoordinates(
				actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage.touchDown((int) point.x, (int) point.y, 0, 0);
		stage.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	/** Each layer's actors: class, name, label text, and whether hidden. */
	public static String screen() {
		StringBuilder out = new StringBuilder();
		for (GLayer layer : GLayer.values()) {
			out.append("layer ").append(layer).append('\n');
			for (Actor actor : GStage.getLayer(layer).getChildren()) {
				describe(actor, "  ", out);
			}
		}
		return out.toString();
	}

	private static void describe(Actor actor, String indent, StringBuilder out) {
		Class<?> type = actor.getClass().isAnonymousClass() ? actor.getClass().getSuperclass() : actor.getClass();
		out.append(indent).append(type.getSimpleName());
		if (actor.getName() != null) {
			out.append(' ').append(actor.getName());
		}
		if (actor instanceof Label) {
			out.append(" \"").append(((Label) actor).getText()).append('"');
		}
		out.append(actor.isVisible() ? "" : " (hidden)").append('\n');
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				describe(child, indent + "  ", out);
			}
		}
	}

	@Test
	public void run() {
		start();
		idle();
		frames(3);
		System.out.println("channel " + MySwitch.channel + ", network " + MySwitch.isNetwork + ", device "
				+ MySwitch.tmDevice + ", model " + MySwitch.tmSerial);
		System.out.print(screen());
	}
}
