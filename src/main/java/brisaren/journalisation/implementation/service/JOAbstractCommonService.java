/*
 * Empty abstract base shared by these service implementations, exposing only a protected
 * constructor.
 */
package brisaren.journalisation.implementation.service;

import brisaren.journalisation.common.service.IJOCommonServices;

public abstract class JOAbstractCommonService implements IJOCommonServices {

    protected JOAbstractCommonService() {
    }

}
