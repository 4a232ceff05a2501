/*
 * Shows an undecorated, always-on-top window with program information: a heading, programmer
 * names, the version passed in, a description, licence text and a button that opens the project
 * homepage in the system browser. The constructor stores the version before building the
 * components because the version label is made from it, then shows the window and sizes it. A
 * mouse press or click on the frame closes it. The homepage button opens the browser and then
 * closes the window as well.
 */
package obdaTor;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Serves as its own mouse and action listener, so the closing behaviour and the homepage action
 * both live in this class.
 */
public class AboutBox extends JFrame implements MouseListener, ActionListener {
	private static final long serialVersionUID = 1L;
	private JLabel lblLizenzText;
	private JLabel lblUeberschrift;
	private JLabel lblProgrammierer;
	private JLabel lblProgrammiererText;
	private JLabel lblVersion;
	private JLabel lblVersionText;
	private JLabel lblBeschreibung;
	private JLabel lblBeschreibungText;
	private JLabel lblLizenz;
	private JPanel mainPanel;
	private JLabel lblHomepage;
	private JButton btnHomepageText;

	/**
	 * Must be set before initComponents runs, because the version label's text starts with it; a
	 * null value would show as the text "null".
	 */
	private String version;

	/**
	 * pack after setVisible sizes the frame to the preferred sizes that the GroupLayout works out
	 * from the labels, the image width and the fixed gaps.
	 */
	public AboutBox(String version) {
		this.version = version;

		this.initComponents();
		this.setVisible(true);
		this.setAlwaysOnTop(true);
		this.pack();
	}

	private void initComponents() {
		// Without decorations there is no title bar or close button, so the mouse listener added
		// next gives a way to close the window by clicking it.
		setUndecorated(true);
		addMouseListener(this);

		JLabel lblSeitenbild = new JLabel();
		// The image is looked up from the root of the system class path, so seitenbild.png must
		// sit at the top level of the resources rather than under the package folder.
		URL urlSeitenBild = ClassLoader.getSystemResource("seitenbild.png");
		Image imgSeitenbild = Toolkit.getDefaultToolkit().getImage(
				urlSeitenBild);

		ImageIcon iconSeitenbild = new ImageIcon();
		iconSeitenbild.setImage(imgSeitenbild);

		lblSeitenbild.setIcon(iconSeitenbild);
		mainPanel = new JPanel();
		lblUeberschrift = new JLabel(
				"<html>&Uuml;ber ObdaTor</html>");
		// The heading differs from the other labels only by its 18-point size.
		lblUeberschrift.setFont(new Font("", Font.PLAIN, 18));

		lblProgrammierer = new JLabel("Programmierer");
		lblProgrammiererText = new JLabel("Max Mustermann, Erika Beispiel");

		lblVersion = new JLabel("Version");
		// The passed version is followed by a fixed release note in parentheses.
		lblVersionText = new JLabel(this.version + " (21. November 2008)");

		lblBeschreibung = new JLabel("Beschreibung");
		// Wrapping the text in html lets the label break it over several lines within the
		// 204-pixel width the horizontal layout gives it.
		lblBeschreibungText = new JLabel("<html>"
				+ "Dieses Projekt wurde für die Musterakademie entwickelt,"
				+ " es soll den Schülern der Musterakademie, sowie allen anderen"
				+ " die Möglichkeit bieten Ihre Freizeit durch eine Schachpartie"
				+ " zu vertreiben." + "<html>");

		lblLizenz = new JLabel("Lizenz");
		// Here the line breaks are set explicitly with br tags rather than left to the layout
		// width.
		lblLizenzText = new JLabel("<html>"
				+ "This program is free software; you<br>"
				+ "can redistribute it and/or modify it<br>"
				+ "under the terms of the<br>" + "GNU General Public License");

		lblHomepage = new JLabel("Homepage");
		btnHomepageText = new JButton("Schachspiel.example");
		btnHomepageText.addActionListener(this);
		// Without its border painted, the button reads as link text next to its caption rather
		// than as a normal button.
		btnHomepageText.setBorderPainted(false);
		btnHomepageText.setSelected(false);

		// Horizontally: the side image has a fixed width of 206, followed by a column holding the
		// heading across its full width. Below the heading, the captions sit in one column and
		// their values in a second one. A gap of 29 that may stretch separates them, so extra
		// width goes into the gap. The version, programmer and description values sit in a
		// non-resizable group, aligned right.
		GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
		mainPanel.setLayout(mainPanelLayout);
		mainPanelLayout.setHorizontalGroup(mainPanelLayout
				.createParallelGroup(Alignment.LEADING).addGroup(
						mainPanelLayout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(lblSeitenbild,
										GroupLayout.PREFERRED_SIZE, 206,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addGroup(
										mainPanelLayout
												.createParallelGroup(
														Alignment.LEADING)
												.addComponent(lblUeberschrift,
														GroupLayout.DEFAULT_SIZE,
														303, Short.MAX_VALUE)
												.addGroup(
														Alignment.TRAILING,
														mainPanelLayout
																.createSequentialGroup()
																.addGroup(
																		mainPanelLayout
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(
																						lblProgrammierer)
																				.addComponent(
																						lblVersion)
																				.addComponent(
																						lblBeschreibung)
																				.addComponent(
																						lblLizenz)
																				.addComponent(
																						lblHomepage))
																.addPreferredGap(
																		ComponentPlacement.RELATED,
																		29,
																		Short.MAX_VALUE)
																.addGroup(
																		mainPanelLayout
																				.createParallelGroup(
																						Alignment.LEADING)
																				.addComponent(
																						btnHomepageText)
																				.addComponent(
																						lblLizenzText)
																				.addGroup(
																						mainPanelLayout
																								.createParallelGroup(
																										Alignment.LEADING,
																										false)
																								.addComponent(
																										lblVersionText,
																										Alignment.TRAILING,
																										GroupLayout.DEFAULT_SIZE,
																										GroupLayout.DEFAULT_SIZE,
																										Short.MAX_VALUE)
																								.addComponent(
																										lblProgrammiererText,
																										Alignment.TRAILING,
																										GroupLayout.DEFAULT_SIZE,
																										185,
																										Short.MAX_VALUE)
																								.addComponent(
																										lblBeschreibungText,
																										Alignment.TRAILING,
																										GroupLayout.PREFERRED_SIZE,
																										204,
																										GroupLayout.PREFERRED_SIZE)))))
								.addContainerGap()));
		// Vertically, the heading comes first. Each caption then shares a baseline with its value,
		// with fixed gaps of 18 under the heading, 36 between version and description and 8 before
		// the licence. The side image runs beside this column at a preferred height of 354.
		mainPanelLayout
				.setVerticalGroup(mainPanelLayout
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								mainPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												mainPanelLayout
														.createParallelGroup(
																Alignment.LEADING)
														.addGroup(
																mainPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				lblUeberschrift)
																		.addGap(18,
																				18,
																				18)
																		.addGroup(
																				mainPanelLayout
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								lblProgrammierer)
																						.addComponent(
																								lblProgrammiererText))
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addGroup(
																				mainPanelLayout
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								lblVersion)
																						.addComponent(
																								lblVersionText))
																		.addGap(36,
																				36,
																				36)
																		.addGroup(
																				mainPanelLayout
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								lblBeschreibung)
																						.addComponent(
																								lblBeschreibungText))
																		.addGap(8,
																				8,
																				8)
																		.addGroup(
																				mainPanelLayout
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								lblLizenz)
																						.addComponent(
																								lblLizenzText))
																		.addPreferredGap(
																				ComponentPlacement.UNRELATED)
																		.addGroup(
																				mainPanelLayout
																						.createParallelGroup(
																								Alignment.BASELINE)
																						.addComponent(
																								lblHomepage)
																						.addComponent(
																								btnHomepageText)))
														.addComponent(
																lblSeitenbild,
																GroupLayout.DEFAULT_SIZE,
																354,
																Short.MAX_VALUE))
										.addContainerGap()));

		// Adding to the frame places the panel in its content pane, which pack then measures.
		this.add(mainPanel);
	}

	public void mouseReleased(MouseEvent arg0) {
	}

	/**
	 * Both a click and a press close the window, so the press alone already frees it.
	 */
	public void mouseClicked(MouseEvent arg0) {
		this.dispose();
	}

	public void mouseEntered(MouseEvent arg0) {
	}

	public void mouseExited(MouseEvent arg0) {
	}

	public void mousePressed(MouseEvent arg0) {
		this.dispose();
	}

	/**
	 * Only the homepage button is registered with this listener, but the source is still checked.
	 * If the browser call fails with an IOException or a bad URI, the error is printed and the
	 * window closes anyway.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == btnHomepageText) {
			try {
				Desktop.getDesktop().browse(new URI("http://schachspiel.example"));
			} catch (IOException e) {
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			this.dispose();
		}
	}
}
