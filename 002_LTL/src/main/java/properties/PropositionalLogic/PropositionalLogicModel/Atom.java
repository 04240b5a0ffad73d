/*
 * A propositional atom: the code written between bars, an optional language prefix and a delimiter
 * string. The parser test reads k|q| as language k and code q, while a bare |p| leaves the
 * language null.
 */
package properties.PropositionalLogic.PropositionalLogicModel;

public class Atom extends Expression {
	private String language;
	private String code;
	private String delimiterString;

	public String getLanguage() { return language; }
	public void setLanguage(String language) { this.language = language; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public void setDelimiterString(String delimiterString) { this.delimiterString = delimiterString; }
}
