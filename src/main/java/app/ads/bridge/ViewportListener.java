package app.ads.bridge;

public final class ViewportListener implements PositionListener {
	
	public final ContentHost host;

	public ViewportListener(ContentHost host) {
		this.host = host;
	}

	/**
	 * Moves the controller to the bounds' top-left corner; the host's controller must be a
	 * ContentViewController.
	 */
	@Override
	public final void onPositionChanged(PositionEvent event) {
		((ContentViewController) this.host.getViewController()).updatePosition(event.bounds.left, event.bounds.top, false);
	}
	
}
