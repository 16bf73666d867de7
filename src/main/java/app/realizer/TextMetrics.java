package app.realizer;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

class TextMetrics {
	String text;
	float ascent;
	float descent;
	double width;

	/**
	 * Width comes from the string bounds, but ascent and descent come from TextLayout. TextLayout
	 * rejects an empty string, so an empty text is laid out as a space.
	 */
	TextMetrics(String text, Font font, FontRenderContext ctx) {
		this.text = text;
		TextLayout layout = new TextLayout(text.isEmpty() ? " " : text, font, ctx);
		this.width = font.getStringBounds(this.text, ctx).getWidth();
		this.ascent = layout.getAscent();
		this.descent = layout.getDescent();
	}
}
