package elements.ennemis;

import controles.SonManager;

/**
 * The ball bounces off without hurting it; shots do.
 */
public class EnnemiInvincibleBalle extends Ennemi {
	
	public EnnemiInvincibleBalle(int x, int y, int vies, int bonus){ super(x, y, vies, 5, bonus); }
	
	protected void toucheBalle(){ SonManager.getSonManager().jouerRebond(); }
}
