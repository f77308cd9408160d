package br.com.velbevia.taxi.drivermachine;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// A MainActivity aberta como o Robolectric a lanca; cada subclasse roda em uma JVM propria
@RunWith(RobolectricTestRunner.class)
public abstract class TelaPrincipal {

	protected MainActivity activity;

	@Before
	public void abrir() {
		ShadowLog.setLoggable("GAv4", Log.DEBUG);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// O Analytics registra cada hit aceito, na sua propria thread
	protected void esperarHit(String trecho) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
				if (item.msg.startsWith("Hit delivery requested") && item.msg.contains(trecho)) return;
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		fail("Sem hit com " + trecho);
	}
}
