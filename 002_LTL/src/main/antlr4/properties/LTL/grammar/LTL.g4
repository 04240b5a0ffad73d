grammar LTL;

block : formulaDeclaration* EOF ;

formulaDeclaration : IDENTIFIER EQ formula ;

formulaDeclarationList : formulaDeclaration (COMMA formulaDeclaration)* ;

formula
    : literal                                                           # literalExp
    | IDENTIFIER                                                        # referenceExp
    | LPAREN formula RPAREN                                             # parenExp
    | LET formulaDeclarationList IN formula                             # letExp
    | atom                                                              # atomExp
    | operator=(NOT | NEXT | EVENTUALLY | GLOBALLY) formula             # unaryExp
    | LBRACE stateDecl initialDecl acceptDecl transitionDecl* RBRACE    # buchiExp
    | formula operator=(UNTIL | WEAK_UNTIL | STRONG_RELEASE | WEAK_RELEASE) formula # binaryExp
    | formula operator=AND formula                                      # binaryExp
    | formula operator=(OR | XOR) formula                               # binaryExp
    | <assoc=right> formula operator=IMPLIES formula                    # binaryExp
    | formula operator=IFF formula                                      # binaryExp
    ;

literal : TRUE | FALSE ;

atom : IDENTIFIER? ATOMINLINE ;

stateDecl : STATES IDENTIFIER+ SEMI ;
initialDecl : INITIAL IDENTIFIER+ SEMI ;
acceptDecl : ACCEPT IDENTIFIER+ SEMI ;
transitionDecl : IDENTIFIER IMPLIES IDENTIFIER COLON formula SEMI ;

reserved : LET | IN | STATES | INITIAL | ACCEPT | TRUE | FALSE ;

LET : 'let' ;
IN : 'in' ;
AND : '&&' | 'and' | '/\\' ;
OR : 'or' | '\\/' ;
IFF : '<->' | 'iff' ;
EVENTUALLY : 'F' | '<>' | 'eventually' ;
FALSE : 'false' ;
GLOBALLY : 'G' | '[]' | 'always' ;
IMPLIES : '->' | 'implies' ;
STATES : 'states' ;
INITIAL : 'initial' ;
NOT : '!' | 'not' ;
NEXT : 'X' | 'next' ;
UNTIL : 'U' | 'until' ;
WEAK_UNTIL : 'W' | 'unless' ;
STRONG_RELEASE : 'M' ;
WEAK_RELEASE : 'R' | 'release' ;
TRUE : 'true' ;
XOR : 'xor' | '^' ;
ACCEPT : 'accept' ;
LPAREN : '(' ;
RPAREN : ')' ;
LBRACE : '{' ;
RBRACE : '}' ;
EQ : '=' ;
COMMA : ',' ;
SEMI : ';' ;
COLON : ':' ;
IDENTIFIER : [a-zA-Z_] [a-zA-Z0-9_]* ;
ATOMINLINE : '|' ~'|'* '|' | '"' ~'"'* '"' ;
LINE_COMMENT : '//' ~[\r\n]* -> skip ;
WS : [ \t\r\n]+ -> skip ;
