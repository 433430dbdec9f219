package elements.ennemis;

import controles.Environnement;

import elements.Tir;

/**
 * Shots don't hurt it: each one that hits it makes it fire an enemy shot down. The ball does.
 */
public class EnnemiInvincibleTirReponds extends Ennemi {
	
	public EnnemiInvincibleTirReponds(int x, int y, int vies, int bonus){ super(x, y, vies, 6, bonus); }
	
	protected void toucheTir(){
		Environnement.getEnvironnement().getTirsEnnemis().add(new Tir(x + LARGEUR / 2 - 2, y + HAUTEUR, false));
	}
}
