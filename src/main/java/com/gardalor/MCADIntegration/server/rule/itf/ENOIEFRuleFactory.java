package com.gardalor.MCADIntegration.server.rule.itf;

import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFAttributeInDBRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFCadToMxExtensionMappingDBRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFCadToMxExtensionMappingRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFCadTypeRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFClassificationRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFMxTypeRelTypeInDBRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFRelTypeRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFTemplateCadTypeRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFTypeFormatRule;
import com.gardalor.MCADIntegration.server.rule.impl.ENOIEFTypePolicyMappingRule;

public class ENOIEFRuleFactory {

	private static final ENOIEFRuleItf[] RULES = { new ENOIEFCadTypeRule(), new ENOIEFClassificationRule(),
			new ENOIEFRelTypeRule(), new ENOIEFTypeFormatRule(), new ENOIEFTemplateCadTypeRule(),
			new ENOIEFAttributeInDBRule(), new ENOIEFMxTypeRelTypeInDBRule(), new ENOIEFTypePolicyMappingRule(),
			new ENOIEFCadToMxExtensionMappingRule(), new ENOIEFCadToMxExtensionMappingDBRule() };

	public static ENOIEFRuleItf getRule(String ruleName) {
		for (ENOIEFRuleItf rule : RULES) {
			if (rule.getName().equals(ruleName)) {
				return rule;
			}
		}
		throw new IllegalArgumentException("Unknown rule: " + ruleName);
	}
}
