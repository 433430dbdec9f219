package son;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Several Son of one file, played in turn so that plays can overlap.
 */
public class MultiSon {
	private Son[] sons;
	private int suivant;
	
	public MultiSon(File fichier, int n) throws IOException, UnsupportedAudioFileException, LineUnavailableException {
		sons = new Son[n];
		for(int i=0; i<n; i++) sons[i] = new Son(fichier);
	}
	
	public void jouer(){ sons[suivant].jouer(); suivant = (suivant+1) % sons.length; }
}
