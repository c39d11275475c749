/*
 * Shows the bundled license agreement in a modal dialog and records the user's choice on disk.
 * Callers check isAcceptancePending first and, when it returns true, call promptForAcceptance,
 * which blocks on the application-modal dialog until a footer button or close() disposes it. These
 * paths share the accepted flag, which is read once the dialog has closed. If it is true, the
 * marker file is created in the install directory; otherwise the process exits with status 0. The
 * body renders the RTF text in theme colors inside a scroll pane whose width is taken from the
 * default dialog width.
 */
package net.velnovia.client.eula;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

import net.velnovia.d.ThemedScrollBarUI;
import net.velnovia.ui.BaseDialog;
import net.velnovia.ui.ColorButton;
import net.velnovia.utils.fonts.Fonts;

/**
 * Modal dialog that presents the bundled {@code EULA.rtf} and blocks
 * application startup until the user explicitly accepts it.
 *
 * <p>On accept, an empty marker file is written inside the given
 * directory. When that marker is present the prompt is skipped on
 * subsequent launches.
 */
public final class EulaDialog extends BaseDialog {

    /**
     * Starts false, so any way of disposing the dialog other than the Accept button counts as a
     * decline.
     */
    private boolean accepted = false;

    /**
     * These fixed sizes feed the base dialog's layout, and createBody derives the scroll pane
     * width from getDefaultWidth.
     */
    @Override protected final int getFooterHeight() { return 64; }
    @Override protected final int getDefaultWidth() { return 540; }
    @Override protected final String getHeaderTitle() { return "VelnoVia End User License Agreement"; }

    /** @return true when the marker file is missing and the prompt must be shown. */
    public static boolean isAcceptancePending(File installDir) {
        return !Files.exists(acceptanceFile(installDir));
    }

    /**
     * Shows the (modal) dialog. Returns once the user made a decision:
     * on accept, the marker is written; on decline/close, the process exits.
     */
    public static void promptForAcceptance(File installDir) throws IOException {
        EulaDialog dialog = new EulaDialog();
        // Because the dialog is application-modal, setVisible blocks here until dispose is called,
        // so accepted already holds the final choice on the next line.
        dialog.setVisible(true);

        if (dialog.accepted) {
            // Files.createFile throws FileAlreadyExistsException if the marker already exists, so
            // this step is meant to run only while isAcceptancePending is true.
            Files.createFile(acceptanceFile(installDir));
        } else {
            System.exit(0);
        }
    }

    private static Path acceptanceFile(File installDir) {
        return new File(installDir, ".eula_accepted").toPath();
    }

    private EulaDialog() {
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        buildLayout();
    }

    @Override
    protected final void close() {
        // Closing the window is treated as a decline, and promptForAcceptance then exits the
        // process.
        accepted = false;
        dispose();
    }

    @Override
    protected final JPanel createBody() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(new EmptyBorder(14, 14, 14, 14));

        JLabel caption = new JLabel("Please read the following License Agreement carefully.");
        caption.setFont(Fonts.get(12, false));
        caption.setForeground(theme.titleText);
        caption.setBorder(new EmptyBorder(0, 0, 10, 0));

        JEditorPane license = new JEditorPane();
        license.setEditable(false);
        license.setEditorKit(new RTFEditorKit());
        license.setOpaque(true);
        license.setBackground(theme.background);
        license.setForeground(theme.titleText);
        license.setBorder(new EmptyBorder(8, 10, 8, 10));

        // If the resource is missing, requireNonNull throws, and the catch below shows the
        // fallback message just as it does for any read or parse failure.
        try (var stream = Objects.requireNonNull(ClassLoader.getSystemClassLoader()
                .getResource("legal/EULA.rtf")).openStream()) {
            license.read(stream, null);
        } catch (Exception e) {
            license.setText("Unable to load the license agreement.");
        }

        if (theme.dark) {
            // In dark mode, recolor the loaded RTF text with the theme's text color.
            StyledDocument document = (StyledDocument) license.getDocument();
            SimpleAttributeSet attrs = new SimpleAttributeSet();
            StyleConstants.setForeground(attrs, theme.titleText);
            document.setCharacterAttributes(0, document.getLength(), attrs, false);
        }

        JScrollPane scrollPane = new JScrollPane(license);
        scrollPane.setBorder(BorderFactory.createLineBorder(theme.border));
        scrollPane.setBackground(theme.background);
        scrollPane.getViewport().setBackground(theme.background);
        // The default width minus the 14px left and right borders of the body panel: 540 - 28 =
        // 512.
        scrollPane.setPreferredSize(new Dimension(getDefaultWidth() - 28, 320));
        scrollPane.getVerticalScrollBar().setUI(new ThemedScrollBarUI());
        scrollPane.getHorizontalScrollBar().setUI(new ThemedScrollBarUI());
        scrollPane.getVerticalScrollBar().setBackground(theme.background);
        scrollPane.getHorizontalScrollBar().setBackground(theme.background);
        scrollPane.getVerticalScrollBar().setOpaque(true);
        scrollPane.getHorizontalScrollBar().setOpaque(true);

        panel.add(caption, BorderLayout.NORTH);
        panel.add(scrollPane, BorderLayout.CENTER);
        return panel;
    }

    @Override
    protected final JPanel createFooter() {
        JPanel footer = new JPanel(new BorderLayout());
        footer.setOpaque(false);
        footer.setBorder(new EmptyBorder(13, 14, 15, 14));

        JLabel note = new JLabel("You must accept the terms to launch VelnoVia.");
        note.setFont(Fonts.get(11, false));
        note.setForeground(theme.mutedText);

        // Buttons are right-aligned with 8px horizontal gaps, and Decline is added first so Accept
        // sits at the far right.
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 0));
        buttons.setOpaque(false);

        ColorButton decline = createButton("Decline", false);
        decline.addActionListener(e -> {
            accepted = false;
            dispose();
        });

        ColorButton accept = createButton("Accept", true);
        accept.addActionListener(e -> {
            accepted = true;
            dispose();
        });

        buttons.add(decline);
        buttons.add(accept);

        footer.add(note, BorderLayout.WEST);
        footer.add(buttons, BorderLayout.EAST);
        return footer;
    }
}
