/*
 * Options menu: entry 0 opens the keyboard menu, and entry 1 goes back.
 */
package menus;

public class MenuOptions extends Menu {
	
	public MenuOptions(){ super("MenuOptions", "Options", "Clavier", "Retour"); }
	
	public boolean menuClavier(){ return choisi(0); }
	public boolean menuPrincipal(){ return choisi(1); }
}
