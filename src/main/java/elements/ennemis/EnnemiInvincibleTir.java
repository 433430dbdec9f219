package elements.ennemis;

/**
 * Shots don't hurt it; the ball does.
 */
public class EnnemiInvincibleTir extends Ennemi {
	
	public EnnemiInvincibleTir(int x, int y, int vies, int bonus){ super(x, y, vies, 4, bonus); }
	
	protected void toucheTir(){}
}
