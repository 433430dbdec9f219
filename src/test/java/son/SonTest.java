/*
 * Checks that Son loops, pauses and resumes at the same frame, and that stop halts and rewinds to
 * frame 0; a missing file must throw from the constructor.
 */
package son;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

/** Runs on the sound card stand-in of stubs/. */
public class SonTest {
	
	@Test
	public void bouclePauseRepriseStop() throws Exception {
		Son son = new Son(new File("Musiques/jeu.wav"));
		son.boucle();
		assertTrue(son.clip.isRunning());
		// A frame set before pause must survive pause and resume.
		son.clip.setFramePosition(500);
		son.pause();
		assertFalse(son.clip.isRunning());
		son.reprise();
		assertTrue(son.clip.isRunning());
		assertEquals(500, son.clip.getFramePosition());
		son.stop();
		assertFalse(son.clip.isRunning());
		assertEquals(0, son.clip.getFramePosition());
	}
	
	@Test(expected = Exception.class)
	public void fichierManquant() throws Exception {
		new Son(new File("Musiques/absente.wav"));
	}
}
