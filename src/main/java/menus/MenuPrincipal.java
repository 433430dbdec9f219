/*
 * Main menu of five entries; each query reports once whether its entry, index 0 to 4, was just
 * picked.
 */
package menus;

public class MenuPrincipal extends Menu {
	
	public MenuPrincipal(){ super("MenuPrincipal", "Casse-briques", "Jouer", "Scores", "Aide", "Options", "Quitter"); }
	
	public boolean lancerJeu(){ return choisi(0); }
	public boolean menuScore(){ return choisi(1); }
	public boolean menuAide(){ return choisi(2); }
	public boolean menuOptions(){ return choisi(3); }
	public boolean quitterJeu(){ return choisi(4); }
}
