/*
 * Switches a frame between exclusive full screen on the default screen device and a normal
 * decorated window. isFullScreen stays true only after a display-mode change has succeeded.
 */
package controles;

import java.awt.DisplayMode;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

public class ScreenManager {
	private boolean isFullScreen = false;
	private GraphicsDevice gd;
	
	public ScreenManager(){
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		gd = ge.getDefaultScreenDevice();
	}
	
	public void setFullScreen(Frame window, DisplayMode displayMode){
		if(window != null){
			// The frame is disposed first because AWT allows setUndecorated only on a frame that
			// is not displayable.
			window.dispose();
			
			if(gd.isFullScreenSupported()){
				window.setUndecorated(true);
				window.setResizable(false);
				gd.setFullScreenWindow(window);
				
				if(displayMode != null && gd.isDisplayChangeSupported()){
					try{
						gd.setDisplayMode(displayMode);
						isFullScreen=true;
					}catch(Exception e){}
				}
			}else{ System.err.println("Mode Plein Ecran Non Suporte"); }
			// Anything short of a successful display-mode change falls back to a centred, visible
			// window, which restoreFullScreen makes whole only while isFullScreen is set.
			if(!isFullScreen){ isFullScreen=true; restoreFullScreen(window); }
		}else{ System.err.println("Erreur, Fenetre invalide"); }
	}
	
	public void restoreFullScreen(Frame window){
		if(isFullScreen){
			try{
				// Disposing again lets the setUndecorated(false) call below succeed.
				window.dispose();
				gd.setFullScreenWindow(null);
			}catch(Exception e){}
			window.setUndecorated(false);
		}
		window.setVisible(true);
		// A frame with no parent is centred on the screen.
		window.setLocationRelativeTo(window.getParent());
		isFullScreen = false;
	}
	
	public boolean isFullScreen(){ return isFullScreen; }
}
