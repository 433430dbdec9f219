/*
 * An Ennemi that changes no behaviour and starts at image 0.
 */
package elements.ennemis;

public class EnnemiBasique extends Ennemi {
	
	public EnnemiBasique(int x, int y, int vies, int bonus){ super(x, y, vies, 0, bonus); }
}
