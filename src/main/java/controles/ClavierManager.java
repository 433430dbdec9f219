package controles;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;

/**
 * Singleton keyboard. A press stays "pressed" until it is taken with a valider method, even once
 * the key is up, so one press acts once where the caller takes it; estEnfoncee tells a key held.
 */
public class ClavierManager implements KeyListener {
	private static ClavierManager clavier = new ClavierManager();
	public static final int GAUCHE=0, DROITE=1, TIR=2, LANCER=3, SENS=4, PAUSE=5;
	public static final String[] ACTIONS = {"Gauche", "Droite", "Tir", "Lancer la balle", "Sens de lancement", "Pause"};
	private int[] touches = {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_SPACE, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_P};
	private HashSet<Integer> appuyees = new HashSet<Integer>(), enfoncees = new HashSet<Integer>();
	private int derniereTouche = -1;
	private StringBuffer saisie = new StringBuffer();
	
	private ClavierManager(){}
	
	public static ClavierManager getClavierManager(){ return clavier; }
	
	public synchronized void keyPressed(KeyEvent e){
		appuyees.add(e.getKeyCode());
		enfoncees.add(e.getKeyCode());
		derniereTouche = e.getKeyCode();
	}
	public synchronized void keyReleased(KeyEvent e){ enfoncees.remove(e.getKeyCode()); }
	public synchronized void keyTyped(KeyEvent e){ saisie.append(e.getKeyChar()); }
	
	private synchronized boolean est(int code){ return appuyees.contains(code); }
	private synchronized void valider(int code){ appuyees.remove(code); }
	public synchronized void validerTout(){ appuyees.clear(); derniereTouche = -1; saisie.setLength(0); }
	
	public boolean estHaut(){ return est(KeyEvent.VK_UP); }
	public void validerHaut(){ valider(KeyEvent.VK_UP); }
	public boolean estBas(){ return est(KeyEvent.VK_DOWN); }
	public void validerBas(){ valider(KeyEvent.VK_DOWN); }
	public boolean estEntree(){ return est(KeyEvent.VK_ENTER); }
	public void validerEntree(){ valider(KeyEvent.VK_ENTER); }
	public boolean estF11(){ return est(KeyEvent.VK_F11); }
	public void validerF11(){ valider(KeyEvent.VK_F11); }
	
	/** Game actions, on the keys that MenuClavier sets. */
	public boolean estAction(int action){ return est(touches[action]); }
	public synchronized boolean estEnfoncee(int action){ return enfoncees.contains(touches[action]); }
	public void validerAction(int action){ valider(touches[action]); }
	public void setTouche(int action, int code){ touches[action] = code; }
	public String getNomTouche(int action){ return KeyEvent.getKeyText(touches[action]); }
	
	/** The last key pressed since the last call, or -1. */
	public synchronized int prendreTouche(){
		int t = derniereTouche;
		derniereTouche = -1;
		return t;
	}
	
	/** The characters typed since the last call. */
	public synchronized String prendreSaisie(){
		String s = saisie.toString();
		saisie.setLength(0);
		return s;
	}
}
