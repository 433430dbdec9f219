package menus;

import controles.ClavierManager;

/**
 * Each game action with its key. Picking one waits for the next key pressed and gives it to
 * that action.
 */
public class MenuClavier extends Menu {
	private int attente = -1;
	
	public MenuClavier(){
		super("MenuClavier", "Clavier", new String[ClavierManager.ACTIONS.length + 1]);
		entrees[ClavierManager.ACTIONS.length] = "Retour";
		nommer();
	}
	
	private void nommer(){
		for(int i = 0; i < ClavierManager.ACTIONS.length; i++)
			entrees[i] = ClavierManager.ACTIONS[i] + " : " + (i == attente ? "?" : clavier.getNomTouche(i));
	}
	
	public void raffraichir(long temps){
		if(attente != -1){
			int touche = clavier.prendreTouche();
			if(touche == -1) return;
			clavier.setTouche(attente, touche);
			clavier.validerTout();
			attente = -1;
		} else {
			super.raffraichir(temps);
			for(int i = 0; i < ClavierManager.ACTIONS.length; i++){
				if(choisi(i)){
					attente = i;
					clavier.validerTout();
				}
			}
		}
		nommer();
	}
	
	public boolean menuOptions(){ return choisi(ClavierManager.ACTIONS.length); }
}
