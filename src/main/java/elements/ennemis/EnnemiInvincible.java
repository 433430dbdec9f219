package elements.ennemis;

import controles.SonManager;

/**
 * Nothing hurts it, and a level is finished without it.
 */
public class EnnemiInvincible extends Ennemi {
	
	public EnnemiInvincible(int x, int y, int bonus){ super(x, y, 1, 7, bonus); }
	
	protected void toucheBalle(){ SonManager.getSonManager().jouerRebond(); }
	protected void toucheTir(){}
}
