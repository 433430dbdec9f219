/*
 * Entry point that opens a 1024×768 non-resizable window around a double-buffered canvas, then
 * runs a menu loop that never returns. Each frame updates and draws the current menu, and
 * gererMenus then reads that menu's flags to swap in another menu or start a Jeu. F11 toggles full
 * screen. A game gets the same buffer strategy and blocks inside Jeu.run, and the menu loop
 * resumes when it returns. A numeric first argument bypasses the menus: that level starts after
 * the first menu frame, and the program exits when the game ends.
 */
package jeu;

import controles.ClavierManager;
import controles.ImageManager;
import controles.ScreenManager;
import controles.SonManager;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

import menus.Menu;
import menus.MenuAide;
import menus.MenuClavier;
import menus.MenuOptions;
import menus.MenuPrincipal;
import menus.MenuScore;

public class Projet extends Canvas {
	private static final long serialVersionUID = 1L;
	private BufferStrategy strategy;
	private JFrame frame;
	private ImageIcon icon;
	/**
	 * The active menu, replaced by gererMenus. Its getTypeDeMenu string decides which subclass
	 * cast is used.
	 */
	private Menu menuCourrant;
	private ClavierManager clavier = ClavierManager.getClavierManager();
	private ScreenManager sm = new ScreenManager();
	private Jeu partie;
	/**
	 * -1 means normal menu flow, and any other value starts a game directly.
	 */
	private int niveauDepart;
	
	/**
	 * Never returns, because run() loops until System.exit. A non-numeric first argument makes
	 * Integer.parseInt throw before the loop starts.
	 */
	public Projet(String[] args) {
		menuCourrant = new MenuPrincipal();
		initialiserFenetre();
		addKeyListener(clavier);
		requestFocus();
		if(args.length > 0) niveauDepart = Integer.parseInt(args[0]);
		else niveauDepart = -1;
		run();
	}
	
	/**
	 * The canvas is added to a packed, visible frame before createBufferStrategy(2), because a
	 * buffer strategy needs a displayable component. Repaints are ignored since all drawing is
	 * done by the loops. The cursor's hotspot sits at 16,16 of its image.
	 */
	private void initialiserFenetre() {
		frame = new JFrame("Shoot Breaker");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setResizable(false);
		frame.setUndecorated(false);
		
		icon = new ImageIcon(Toolkit.getDefaultToolkit().getImage("Images/Logo/16.png"));
		frame.setIconImage(icon.getImage());
		
		setCursor(Toolkit.getDefaultToolkit().createCustomCursor(Toolkit.getDefaultToolkit().getImage("Images/Divers/mouse.png"), new Point(16, 16), "mouse"));
		
		JPanel panel = (JPanel)frame.getContentPane();
		panel.setPreferredSize(new Dimension(1024, 768));
		panel.setLayout(null);
		panel.add(this);
		
		setBounds(0, 0, 1024, 768);
		setIgnoreRepaint(true);
		
		frame.pack();
		frame.setVisible(true);
		frame.setLocationRelativeTo(frame.getParent());
		
		setIgnoreRepaint(true);
		
		createBufferStrategy(2);
		strategy = getBufferStrategy();
		requestFocus();
	}
	
	/**
	 * Dispatches on the menu's type string. Every menu switch plays the confirm beep and calls
	 * validerTout.
	 */
	private void gererMenus() {
		if(menuCourrant.getTypeDeMenu().equals("MenuPrincipal")) {
			if(((MenuPrincipal)menuCourrant).lancerJeu()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				SonManager.getSonManager().stopMusiqueMenu();
				// Menu music stops during the game and restarts after run returns. menuCourrant is
				// still the main menu at that point.
				partie = new Jeu();
				partie.run(strategy);
				SonManager.getSonManager().jouerMusiqueMenu();
			} else if(((MenuPrincipal)menuCourrant).menuScore()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuScore();
				ClavierManager.getClavierManager().validerTout();
			} else if(((MenuPrincipal)menuCourrant).menuAide()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuAide();
				ClavierManager.getClavierManager().validerTout();
			} else if(((MenuPrincipal)menuCourrant).menuOptions()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuOptions();
				ClavierManager.getClavierManager().validerTout();
			} else if(((MenuPrincipal)menuCourrant).quitterJeu()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				// Full screen is restored before exiting.
				sm.restoreFullScreen(frame);
				System.exit(0);
			}
			
		} else if(menuCourrant.getTypeDeMenu().equals("MenuScore")) {
			if(((MenuScore)menuCourrant).menuPrincipal()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuPrincipal();
				ClavierManager.getClavierManager().validerTout();
			}
			
		} else if(menuCourrant.getTypeDeMenu().equals("MenuOptions")) {
			if(((MenuOptions)menuCourrant).menuPrincipal()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuPrincipal();
				ClavierManager.getClavierManager().validerTout();
			} else if(((MenuOptions)menuCourrant).menuClavier()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuClavier();
				ClavierManager.getClavierManager().validerTout();
			}
		
		} else if(menuCourrant.getTypeDeMenu().equals("MenuClavier")) {
			if(((MenuClavier)menuCourrant).menuOptions()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuOptions();
				ClavierManager.getClavierManager().validerTout();
			}
			
		} else if(menuCourrant.getTypeDeMenu().equals("MenuAide")) {
			if(((MenuAide)menuCourrant).menuPrincipal()) {
				SonManager.getSonManager().jouerBeepMenuValider();
				menuCourrant = new MenuPrincipal();
				ClavierManager.getClavierManager().validerTout();
			}
		}
	}
	
	/**
	 * Calls both manager getters before the loop so they are ready before the first frame. Unlike
	 * Jeu.run, the frame time here is not capped.
	 */
	private void run() {
		SonManager.getSonManager();
		ImageManager.getImagemanager();
		
		long tempsDerniereFrame = System.currentTimeMillis();
		long tempsDepuisLaDerniereFrame;
		
		SonManager.getSonManager().jouerMusiqueMenu();
		while(true) {
			tempsDepuisLaDerniereFrame = System.currentTimeMillis() - tempsDerniereFrame;
			tempsDerniereFrame = System.currentTimeMillis();
			Graphics2D graphics2D = (Graphics2D)strategy.getDrawGraphics();
			graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED);
	        graphics2D.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);
	        graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	        graphics2D.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			
			menuCourrant.raffraichir(tempsDepuisLaDerniereFrame);
			menuCourrant.dessiner(graphics2D);

			// Checked only after the first menu frame is drawn. When the game ends the program
			// exits, so it never falls back to the menus.
			if(niveauDepart != -1) {
				SonManager.getSonManager().stopMusiqueMenu();
				partie = new Jeu(niveauDepart);
				partie.run(strategy);
				sm.restoreFullScreen(frame);
				System.exit(0);
			}

			gererMenus();
			
			graphics2D.dispose();
			strategy.show();
			
			// Toggles full screen at 1024×768, 32-bit, with refresh rate 0. Where the file
			// separator is "/", the buffer strategy is recreated and the field replaced, so later
			// frames and games draw through the new one. validerF11 runs after either branch.
			if(clavier.estF11()) {
				if(sm.isFullScreen()) sm.restoreFullScreen(frame);
				else {
					sm.setFullScreen(frame, new DisplayMode(1024, 768, 32, 0));
					if(System.getProperty("file.separator").equals("/")) {
						createBufferStrategy(2);
						strategy = getBufferStrategy();
					}
				}
				clavier.validerF11();
				requestFocus();
			}
			
			try { Thread.sleep(1); } catch(InterruptedException e) { e.printStackTrace(); }
		}
	}
	
	public static void main(String[] args) {
		new Projet(args);
	}
}
