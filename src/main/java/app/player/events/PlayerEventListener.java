package app.player.events;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import g.h.c.a.a0;
import g.h.c.a.f1.w;
import g.h.c.a.f1.x;
import g.h.c.a.h1.f_2;
import g.h.c.a.l1.r;
import g.h.c.a.m0;
import g.h.c.a.o0;
import g.h.c.a.u0;
import g.h.c.a.y0.m;

import java.io.IOException;

/**
 * Listener that ignores every player event it receives.
 */
public final class PlayerEventListener implements o0.a, g.h.c.a.e1.d_2, m, r, x {

	/**
	 * Every override in this class has an empty body, so events wired here are received and
	 * dropped. Adding behaviour means filling in the matching method.
	 */
	@Override
	public void K(int i, w.a periodId, x.c_2 loadData) {

	}

	@Override
	public void p(int i, w.a periodId, x.b_2 loadInfo, x.c_2 loadData) {

	}

	@Override
	public void u(int i, w.a periodId, x.b_2 loadInfo, x.c_2 loadData) {

	}

	@Override
	public void x(int i, w.a periodId, x.c_2 loadData) {

	}

	@Override
	public void y(int i, w.a periodId, x.b_2 loadInfo, x.c_2 loadData) {

	}

	/**
	 * The load error and the canceled flag are discarded here. Nothing is rethrown or logged, so a
	 * failed load leaves no trace through this listener.
	 */
	@Override
	public void z(int i,
				  w.a periodId,
				  x.b_2 loadInfo,
				  x.c_2 loadData,
				  IOException error,
				  boolean canceled) {

	}

	/**
	 * Video size, rotation and pixel ratio are dropped, and no view is adjusted to them.
	 */
	@Override
	public void b(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
	}

	@Override
	public void h(Surface surface) {

	}

	@Override
	public void D(g.h.c.a.a1.d_2 counters) {

	}

	@Override
	public void k(boolean playWhenReady, int playbackState) {

	}

	@Override
	public void e(boolean isLoading) {

	}

	@Override
	public void c() {

	}

	@Override
	public void v(boolean shuffleModeEnabled) {

	}

	@Override
	public void B(int i) {

	}

	@Override
	public void w(Metadata metadata) {

	}

	@Override
	public void j(int i, long positionMs) {

	}

	@Override
	public void g(int audioSessionId) {

	}

	@Override
	public void r(a0 playbackParameters) {

	}

	@Override
	public void G(int i, w.a periodId) {

	}

	@Override
	public void o(g.h.c.a.a1.d_2 counters) {

	}

	@Override
	public void C(Format format) {

	}

	@Override
	public void F(Format format) {

	}

	@Override
	public void a(int reason) {

	}

	@Override
	public void I(g.h.c.a.a1.d_2 counters) {

	}

	@Override
	public void t(int i, w.a periodId) {

	}

	@Override
	public void l(int droppedFrames, long elapsedMs, long elapsedRealtimeMs) {

	}

	@Override
	public void E(int i, w.a periodId) {

	}

	@Override
	public void H(TrackGroupArray trackGroups, f_2 trackSelections) {

	}

	/**
	 * The error passed here is ignored as well, so this class never reports playback errors.
	 */
	@Override
	public void J(m0 error) {

	}

	@Override
	public void s(u0 timeline, int reason) {

	}

	@Override
	public void n(g.h.c.a.a1.d_2 counters) {

	}

	@Override
	public void f(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

	}

	@Override
	public void i(String decoderName, long initializedTimestampMs, long initializationDurationMs) {

	}

}
